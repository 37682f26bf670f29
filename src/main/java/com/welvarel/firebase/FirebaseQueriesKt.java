/*
 * Turns Realtime Database references and queries into RxJava streams and decodes their snapshots.
 * observeReference and observeQuery attach value listeners that emit every change, buffered when
 * the subscriber lags. singleReference and singleQuery emit one snapshot. All four hand snapshots
 * to a mapper that switches to the io scheduler and calls fromSnapshot with the requested type.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.welvarel.data.HasKey;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.c.b.j;

import rx.Emitter;
import rx.Observable;
import rx.Single;

public final class FirebaseQueriesKt {
   public static final <T> Observable<T> observeReference(DatabaseReference reference, Type type) {
      j.b(reference, "$receiver");
      j.b(type, "type");
      // ObjectActionFunction adapts the Kotlin emitter function to the Action1 that
      // Observable.create expects. BUFFER keeps every snapshot the listener delivers until the
      // subscriber takes it.
      Observable observable = Observable.create(new ObjectActionFunction(new ReferenceEmitterAction(reference)), Emitter.BackpressureMode.BUFFER).compose(new ObservableSnapshotMapper(type));
      j.a(observable, "Observable.create<DataSn\u2026tInIoSchedulers<T>(type))");
      return observable;
   }

   public static final <T> Observable<T> observeQuery(com.google.firebase.database.Query query, Type type) {
      j.b(query, "$receiver");
      j.b(type, "type");
      Observable observable = Observable.create(new ObjectActionFunction(new QueryEmitterAction(query)), Emitter.BackpressureMode.BUFFER).compose(new ObservableSnapshotMapper(type));
      j.a(observable, "Observable.create<DataSn\u2026tInIoSchedulers<T>(type))");
      return observable;
   }

   /**
    * Each camera lookup step in CameraLookupFunction reads its path through this method.
    */
   public static final <T> Single<T> singleReference(DatabaseReference reference, Type type) {
      j.b(reference, "$receiver");
      j.b(type, "type");
      Single single = Single.fromEmitter(new SingleReferenceEmitterAction(reference)).compose(new SingleSnapshotMapper(type));
      j.a(single, "Single.fromEmitter<DataS\u2026itInIoScheduler<T>(type))");
      return single;
   }

   public static final <T> Single<T> singleQuery(com.google.firebase.database.Query query, Type type) {
      j.b(query, "$receiver");
      j.b(type, "type");
      Single single = Single.fromEmitter(new QuerySingleOnSubscribe(query)).compose(new SingleSnapshotMapper(type));
      j.a(single, "Single.fromEmitter<DataS\u2026itInIoScheduler<T>(type))");
      return single;
   }

   /**
    * The shape of the result follows type. A collection type yields a list built from the
    * snapshot's children, and any other type yields one object decoded from the snapshot itself.
    * In both cases, HasKey objects receive their database key.
    */
   public static final <T> T fromSnapshot(Type type, DataSnapshot snapshot) {
      j.b(type, "type");
      j.b(snapshot, "snapshot");
      Object data;
      if(isCollectionType(type)) {
         // element class of the collection type
         Class elementClass = Types.getRawType(Types.collectionElementType(type, Types.getRawType(type)));
         Iterable<DataSnapshot> children = snapshot.getChildren();
         j.a(children, "snapshot.children");
         // The initial capacity is the children's size when they form a Collection, otherwise 10.
         // The collection branch always builds an ArrayList. An empty snapshot yields an empty
         // list rather than an error.
         Collection destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
         Iterator<DataSnapshot> iterator = children.iterator();

         while(iterator.hasNext()) {
            DataSnapshot it = iterator.next();
            data = it.getValue(elementClass);
            if(data instanceof HasKey) {
               j.a(it, "it");
               String key = it.getKey();
               j.a(key, "it.key");
               ((HasKey)data).setKey(key);
            }

            destination.add(data);
         }

         return (T) (List)destination;
      } else {
         // Generic arguments are dropped, so decoding uses only the raw class.
         data = snapshot.getValue(Types.getRawType(type));
         // getValue returns null when the location holds no data. Throwing here makes the whole
         // stream fail instead of emitting null.
         if(data == null) {
            throw new IllegalStateException("Unexpected data type");
         } else {
            if(data instanceof HasKey) {
               String key = snapshot.getKey();
               j.a(key, "snapshot.key");
               ((HasKey)data).setKey(key);
            }

            return (T)data;
         }
      }
   }

   public static final boolean isCollectionType(Type type) {
      j.b(type, "type");
      return Collection.class.isAssignableFrom(Types.getRawType(type));
   }
}
