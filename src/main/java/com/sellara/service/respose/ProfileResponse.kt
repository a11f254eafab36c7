/*
 * Parsed profile reply: one nullable data object whose fields follow the profile form, each of
 * them nullable. It carries both the student's and the guardian's phone code and number, and an
 * academic_level that UpdateProfileRequest has no field for.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("data") val data: Data?
) : BaseResponse() {
    data class Data(
        @SerializedName("name") val name: String?,
        @SerializedName("mobile") val mobile: String?,
        @SerializedName("phone_code") val phoneCode: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("district") val district: String?,
        @SerializedName("guardian") val guardian: String?,
        @SerializedName("guardian_mob") val guardianMob: String?,
        @SerializedName("parent_phone_code") val parentPhoneCode: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("academic_level") val academicLevel: String?
    )
}
