/*
 * Optional callbacks reporting a file path on success or an error message.
 */
package com.base.listener

interface OnFileListener {

    fun success(path: String) { }

    fun error(e: String) {  }
}
