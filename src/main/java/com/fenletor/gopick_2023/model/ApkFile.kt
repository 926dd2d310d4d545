/*
 * Describes an APK by name, size and MIME type, with name read from the JSON key filename.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApkFile(
    @Json(name = "filename")
    val name: String,
    @Json(name = "size")
    val size: Long,
    @Json(name = "mimetype")
    val mimetype: String
) {}
