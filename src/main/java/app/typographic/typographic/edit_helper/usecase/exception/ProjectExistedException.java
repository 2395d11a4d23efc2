/*
 * Throwable subclass with no state; a catch clause for Exception alone does not catch it.
 */
package app.typographic.typographic.edit_helper.usecase.exception;

public final class ProjectExistedException extends Throwable { }
