package com.welvarel.controller.ui.fragments.cameras.adapter

import android.view.View

/** What a camera card shows; entering a state shows the views its name says and hides the rest. */
internal sealed class CameraState {

    interface CameraStateHolder {
        var state: CameraState
    }

    fun enter(holder: CameraStateHolder) {
        // The state is recorded even for cards that are not video cards.
        holder.state = this
        // Only video cards have these views; other holders just keep the state.
        val card = holder as? VideoCameraViewHolder ?: return
        val shown = shownViews(card)
        listOf(card.progressBar, card.connectingText, card.noConnectionImageView,
                card.noConnectionTextView, card.retryTextView, card.rebooting2TextView,
                card.rebootingFailedTextView, card.testing2TextView, card.testingFailedTextView).forEach {
            // Null views are skipped.
            it?.visibility = if (it in shown) View.VISIBLE else View.GONE
        }
        // Hidden but still laid out, so the card keeps observing the snapshot view's size.
        card.snapshotImageView.visibility =
                if (card.snapshotImageView in shown) View.VISIBLE else View.INVISIBLE
    }

    /** True when the state used the click; false lets it open the camera. */
    open fun handleClick(holder: CameraStateHolder): Boolean = false

    /**
     * By default none of the nine views is shown and the snapshot is invisible, as in IdleState.
     */
    protected open fun shownViews(card: VideoCameraViewHolder): List<View?> = emptyList()

    /** Starts the card again, which loads its camera anew. */
    protected fun restart(holder: CameraStateHolder): Boolean {
        (holder as? BaseCameraViewHolder)?.onStart()
        // True means the click was used, so the camera does not open.
        return true
    }

    object IdleState : CameraState()

    object ConfiguringState : CameraState() {
        override fun shownViews(card: VideoCameraViewHolder) = listOf(card.testing2TextView)
    }

    /**
     * This shows the same text as ConfiguringState.
     */
    object PortCheckingState : CameraState() {
        override fun shownViews(card: VideoCameraViewHolder) = listOf(card.testing2TextView)
    }

    object ErrorConfigurationState : CameraState() {
        override fun shownViews(card: VideoCameraViewHolder) = listOf(card.testingFailedTextView)
    }

    object ErrorPortCheckState : CameraState() {
        override fun shownViews(card: VideoCameraViewHolder) = listOf(card.testingFailedTextView)
    }

    /** The states of a card that loads its camera's snapshots. */
    sealed class ActiveState : CameraState() {

        object LoadingState : ActiveState() {
            override fun shownViews(card: VideoCameraViewHolder) =
                    listOf(card.progressBar, card.connectingText)
        }

        object LoadedState : ActiveState() {
            override fun shownViews(card: VideoCameraViewHolder) = listOf(card.snapshotImageView)
        }

        object ErrorState : ActiveState() {
            override fun shownViews(card: VideoCameraViewHolder) =
                    listOf(card.noConnectionImageView, card.noConnectionTextView, card.retryTextView)

            /**
             * A click on the error retries instead of opening the camera.
             */
            override fun handleClick(holder: CameraStateHolder) = restart(holder)
        }

        object ErrorDismissedState : ActiveState() {
            override fun shownViews(card: VideoCameraViewHolder) = listOf(card.noConnectionImageView)

            /**
             * A dismissed error still retries on click.
             */
            override fun handleClick(holder: CameraStateHolder) = restart(holder)
        }
    }
}
