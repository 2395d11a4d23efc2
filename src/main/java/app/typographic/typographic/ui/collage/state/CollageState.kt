/*
 * Models the collage background as a closed set of five kinds: a color int, a ColorGradient, and
 * three kinds that each hold an image string. Each subclass builds equals, hashCode and toString
 * from its single value. Two instances of the same kind with equal values are equal. Instances of
 * different kinds never are, even when they hold the same string, because each equals checks for
 * its exact subclass. Because the class is sealed, a when over a CollageState can cover all five
 * kinds without an else branch.
 */
package app.typographic.typographic.ui.collage.state

import app.typographic.typographic.entities.data.ColorGradient

sealed class CollageState {

    class ColorBackground2(val color: Int) : CollageState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColorBackground2) return false

            if (color != other.color) return false

            return true
        }

        /**
         * The color int serves as its own hash, so equal colors always hash alike.
         */
        override fun hashCode(): Int = color

        override fun toString(): String {
            return "Color(color=$color)"
        }
    }

    class ImageBackground2(val image: String) : CollageState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageBackground2) return false

            if (image != other.image) return false

            return true
        }

        override fun hashCode(): Int = image.hashCode()

        override fun toString(): String {
            return "Image(image=$image)"
        }
    }

    /**
     * This has the same single-string shape as ImageBackground2 and PatternImageBackground, and
     * only the is-checks in each equals keep the three apart.
     */
    class GradientImageBackground(val image: String) : CollageState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GradientImageBackground) return false

            if (image != other.image) return false

            return true
        }

        override fun hashCode(): Int = image.hashCode()

        override fun toString(): String {
            return "GradientImage(image=$image)"
        }
    }

    class PatternImageBackground(val image: String) : CollageState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PatternImageBackground) return false

            if (image != other.image) return false

            return true
        }

        override fun hashCode(): Int = image.hashCode()

        override fun toString(): String {
            return "PatternImage(image=$image)"
        }
    }

    class GradientBackground(val gradient: ColorGradient) : CollageState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GradientBackground) return false

            // Equality goes to ColorGradient's equals and hashing to its hashCode, so the two must
            // agree for this class to work in sets and maps.
            if (gradient != other.gradient) return false

            return true
        }

        override fun hashCode(): Int = gradient.hashCode()

        override fun toString(): String {
            return "GradientColor(gradient=$gradient)"
        }
    }

}
