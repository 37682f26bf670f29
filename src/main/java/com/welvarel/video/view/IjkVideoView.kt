package com.welvarel.video.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.MediaController
import android.widget.VideoView

/** The video view of the cards and the setup preview, on the platform's VideoView. */
class IjkVideoView(context: Context, attrs: AttributeSet?) :
        VideoView(context, attrs) {

    fun setVideoUri(uri: Uri, showMediaController: Boolean) {
        setMediaController(if (showMediaController) MediaController(context) else null)
        setVideoURI(uri)
    }
}
