/*
 * Mutable body for update-profile. Gson leaves fields still null out of the JSON. There are no
 * fields for the mobile number, phone code or academic level.
 */
package com.sellara.service.request

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("stud_id") var studId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("district") var district: String? = null,
    @SerializedName("guardian") var guardian: String? = null,
    @SerializedName("guardian_mob") var guardianMob: String? = null,
    @SerializedName("parent_phone_code") var parentPhoneCode: String? = null,
    @SerializedName("email") var email: String? = null
)
