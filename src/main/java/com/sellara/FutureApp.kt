/*
 * The application class. All of its behaviour comes from BaseApplication.
 */
package com.sellara

import app.injection.BaseApplication

class FutureApp : BaseApplication()
