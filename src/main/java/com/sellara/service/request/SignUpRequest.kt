/*
 * A mutable sign-up body that the screens fill in field by field before it is sent. Every field
 * starts as null, and Gson's default settings leave null fields out of the JSON, so any entry that
 * was never filled is simply absent from the request.
 */
package com.sellara.service.request

import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @SerializedName("name") var name: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("phone_code") var phoneCode: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("district") var district: String? = null,
    @SerializedName("id_proof") var idProof: String? = null,
    @SerializedName("profile_pic") var profilePic: String? = null,
    @SerializedName("guardian") var guardian: String? = null,
    @SerializedName("guardian_mob") var guardianMob: String? = null,
    @SerializedName("parent_phone_code") var parentPhoneCode: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("academic_level") var academicLevel: String? = null
)
