package app.typographic.typographic.edit_helper.usecase.exception

// Accepts a throwable and does nothing with it.
public fun checkThrowable(throwable: Throwable) {

}
