package com.telvivo.layer;

import android.graphics.PointF;

import com.telvivo.grid.QueShotLine;

/**
 * A line of a collage layout. It runs from a point on its parent line (left side for a
 * horizontal line, top side for a vertical one) to a point on its neighbor line, and can be moved
 * across between its previous and next lines.
 */
public class CollageLine implements QueShotLine {
    private final PointF startPoint;
    private final PointF endPoint;
    private final PointF savedStart = new PointF();
    private final PointF savedEnd = new PointF();
    private final Direction direction;
    private QueShotLine parentLine;
    private QueShotLine neighbor;
    private QueShotLine prevLine;
    private QueShotLine nextLine;

    public CollageLine(PointF startPoint, PointF endPoint, Direction direction) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.direction = direction;
        reset();
    }

    /**
     * Sets the lines this line's ends lie on and the lines it cannot be moved past.
     */
    void attach(QueShotLine parentLine, QueShotLine neighbor, QueShotLine prevLine, QueShotLine nextLine) {
        this.parentLine = parentLine;
        this.neighbor = neighbor;
        this.prevLine = prevLine;
        this.nextLine = nextLine;
    }

    /**
     * Clips the line to its parent and neighbor lines again after one of them moved.
     */
    void update() {
        if (parentLine == null || neighbor == null) {
            return;
        }
        PointF start = intersect(this, parentLine);
        PointF end = intersect(this, neighbor);
        startPoint.set(start);
        endPoint.set(end);
    }

    @Override
    public PointF getStartPoint() {
        return startPoint;
    }

    @Override
    public PointF getEndPoint() {
        return endPoint;
    }

    @Override
    public Direction getDirection() {
        return direction;
    }

    @Override
    public float getLength() {
        return (float) Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y);
    }

    @Override
    public float getMinX() {
        return Math.min(startPoint.x, endPoint.x);
    }

    @Override
    public float getMinY() {
        return Math.min(startPoint.y, endPoint.y);
    }

    /**
     * The y of the middle of a horizontal line, the x of the middle of a vertical one.
     */
    @Override
    public float getPosition() {
        return direction == Direction.HORIZONTAL ? (startPoint.y + endPoint.y) / 2 : (startPoint.x + endPoint.x) / 2;
    }

    /**
     * Where the line stands between its previous (0) and next (1) lines.
     */
    @Override
    public float getRatio() {
        if (prevLine == null || nextLine == null) {
            return 0f;
        }
        return (getPosition() - prevLine.getPosition()) / (nextLine.getPosition() - prevLine.getPosition());
    }

    /**
     * How far the line has been moved since the last reset().
     */
    @Override
    public float getOffset() {
        return direction == Direction.HORIZONTAL ? startPoint.y - savedStart.y : startPoint.x - savedStart.x;
    }

    /**
     * Remembers the current place; moveTo offsets are measured from it.
     */
    @Override
    public void reset() {
        savedStart.set(startPoint);
        savedEnd.set(endPoint);
    }

    /**
     * Places the line offset from where it was at the last reset(), across its direction. The move
     * is skipped when it would bring the line closer than minGap to its previous or next line.
     */
    @Override
    public void moveTo(float offset, float minGap) {
        float savedPosition = direction == Direction.HORIZONTAL ? (savedStart.y + savedEnd.y) / 2 : (savedStart.x + savedEnd.x) / 2;
        float position = savedPosition + offset;
        if (prevLine != null && position - prevLine.getPosition() < minGap) {
            return;
        }
        if (nextLine != null && nextLine.getPosition() - position < minGap) {
            return;
        }
        if (direction == Direction.HORIZONTAL) {
            startPoint.set(savedStart.x, savedStart.y + offset);
            endPoint.set(savedEnd.x, savedEnd.y + offset);
        } else {
            startPoint.set(savedStart.x + offset, savedStart.y);
            endPoint.set(savedEnd.x + offset, savedEnd.y);
        }
    }

    /**
     * Whether the point lies along the line's span (between its ends, measured along the line).
     */
    @Override
    public boolean contains(float x, float y) {
        float dx = endPoint.x - startPoint.x;
        float dy = endPoint.y - startPoint.y;
        float t = ((x - startPoint.x) * dx + (y - startPoint.y) * dy) / (dx * dx + dy * dy);
        return t >= 0f && t <= 1f;
    }

    /**
     * Whether the point lies along the line's span and at most tolerance away from it.
     */
    @Override
    public boolean isCrossing(float x, float y, float tolerance) {
        if (!contains(x, y)) {
            return false;
        }
        float dx = endPoint.x - startPoint.x;
        float dy = endPoint.y - startPoint.y;
        float distance = Math.abs(dy * (x - startPoint.x) - dx * (y - startPoint.y)) / (float) Math.hypot(dx, dy);
        return distance <= tolerance;
    }

    @Override
    public QueShotLine getParentLine() {
        return parentLine;
    }

    @Override
    public QueShotLine getNeighbor() {
        return neighbor;
    }

    @Override
    public QueShotLine getPrevLine() {
        return prevLine;
    }

    @Override
    public void setPrevLine(QueShotLine queShotLine) {
        this.prevLine = queShotLine;
    }

    @Override
    public QueShotLine getNextLine() {
        return nextLine;
    }

    @Override
    public void setNextLine(QueShotLine queShotLine) {
        this.nextLine = queShotLine;
    }

    /**
     * The crossing point of the two (endless) lines through each line's ends.
     */
    static PointF intersect(QueShotLine a, QueShotLine b) {
        return intersect(a.getStartPoint(), a.getEndPoint(), b.getStartPoint(), b.getEndPoint());
    }

    /**
     * The crossing point of the line through p1 and p2 with the line through p3 and p4. Parallel
     * lines give p2.
     */
    static PointF intersect(PointF p1, PointF p2, PointF p3, PointF p4) {
        float d = (p1.x - p2.x) * (p3.y - p4.y) - (p1.y - p2.y) * (p3.x - p4.x);
        if (d == 0f) {
            return new PointF(p2.x, p2.y);
        }
        float t = ((p1.x - p3.x) * (p3.y - p4.y) - (p1.y - p3.y) * (p3.x - p4.x)) / d;
        return new PointF(p1.x + t * (p2.x - p1.x), p1.y + t * (p2.y - p1.y));
    }
}
