package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The user agreement shown on first launch, parsed from the string resource user_agreement.
 */
data class AgreementBean(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("userAgreementUrl")
    var userAgreementUrl: String = "",
    @SerializedName("privacyPolicyUrl")
    var privacyPolicyUrl: String = ""
)
