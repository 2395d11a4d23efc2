package com.base

/**
 * Application for tests of com.base while the app's own App class cannot be built yet: it is a
 * BaseApp like App, so BaseApp.instance is set in onCreate.
 */
class BaseTestApp : BaseApp()
