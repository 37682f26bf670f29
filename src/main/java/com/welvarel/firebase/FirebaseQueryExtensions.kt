/*
 * Kotlin shortcuts that turn a Firebase Query into an RxJava Observable or Single, passing the
 * target type on.
 */
package com.welvarel.firebase

import com.google.firebase.database.Query
import java.lang.reflect.Type
import rx.Observable
import rx.Single

fun <T> Query.toObservable(type: Type): Observable<T> = FirebaseQueriesKt.observeQuery(this, type)

fun <T> Query.toSingle(type: Type): Single<T> = FirebaseQueriesKt.singleQuery(this, type)
