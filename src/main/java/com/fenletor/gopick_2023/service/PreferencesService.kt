package com.fenletor.gopick_2023.service

interface PreferencesService {
    fun requestChange()
    fun reload()
}
