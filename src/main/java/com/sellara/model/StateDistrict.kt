/*
 * Parses the bundled states_districts.json with Gson into states, each with its list of district
 * names. read opens the asset stream, and use closes the reader after parsing or on an exception.
 */
package com.sellara.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class StateDistrict(
    @SerializedName("states") val states: List<State>
) {
    data class State(
        @SerializedName("state") val state: String,
        @SerializedName("districts") val districts: List<String>
    )

    companion object {
        // The states and their districts bundled with the app
        fun read(context: Context, gson: Gson): StateDistrict =
            context.assets.open("states_districts.json").reader().use { gson.fromJson(it, StateDistrict::class.java) }
    }
}
