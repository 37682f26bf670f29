package com.welvarel.ui.rx

import android.widget.TextView
import rx.Emitter
import rx.Observable

/**
 * The editor actions of this view whose id [handled] accepts (those are consumed); as RxBinding's
 * editorActions. Unsubscribing removes the listener.
 */
fun TextView.editorActions(handled: (Int) -> Boolean): Observable<Int> =
    Observable.create<Int>({ emitter ->
      setOnEditorActionListener { _, actionId, _ ->
        if (handled(actionId)) {
          emitter.onNext(actionId)
          true
        } else {
          false
        }
      }
      emitter.setCancellation { setOnEditorActionListener(null) }
    }, Emitter.BackpressureMode.LATEST)
