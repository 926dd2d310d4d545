/*
 * Describes one app release: version code and name, activation time as text, product, the nested
 * APK metadata and a file path, all required.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionInfo(
    @Json(name = "code")
    val code: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "activeAt")
    val activeAt: String,
    @Json(name = "product")
    val product: String,
    @Json(name = "file")
    val file: ApkFile,
    @Json(name = "filePath")
    val filePath: String,
)
