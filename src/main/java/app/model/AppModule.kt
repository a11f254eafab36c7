/*
 * Supplies a new Gson instance with default settings on each call.
 */
package app.model

import com.google.gson.Gson

class AppModule {
    fun provideGson(): Gson = Gson()
}
