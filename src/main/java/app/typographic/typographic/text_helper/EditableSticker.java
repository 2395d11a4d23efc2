package app.typographic.typographic.text_helper;

/* Marker interface for a sticker that can be edited. */
public interface EditableSticker {
}
