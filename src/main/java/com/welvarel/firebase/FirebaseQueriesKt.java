package com.welvarel.firebase;

import com.google.firebase.database.a_2;
import com.google.firebase.database.c_2;
import com.welvarel.data.HasKey;
import com.squareup.moshi.q;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.c.b.j;

import rx.e_2;
import rx.g_2;
import rx.k;

public final class FirebaseQueriesKt {
   /**
    * Emits a mapped value for every change at the reference until unsubscribed; BUFFER keeps
    * snapshots that arrive faster than the subscriber consumes them.
    */
   public static final <T> g_2<T> observeReference(c_2 reference, Type type) {
      j.b(reference, "$receiver");
      j.b(type, "type");
      kotlin.c.a.b_2 action = (kotlin.c.a.b_2)(new ReferenceEmitterAction(reference));
      g_2 observable = g_2.a((rx.b.b_2)(new ObjectActionFunction(action)), e_2.a_2.BUFFER).a((g_2.c_2)(new ObservableSnapshotMapper(type)));
      j.a(observable, "Observable.create<DataSn\u2026tInIoSchedulers<T>(type))");
      return observable;
   }

   /**
    * Same as observeReference but for a query, so only the matching children arrive in each
    * snapshot.
    */
   public static final <T> g_2<T> observeQuery(com.google.firebase.database.j query, Type type) {
      j.b(query, "$receiver");
      j.b(type, "type");
      kotlin.c.a.b_2 action = (kotlin.c.a.b_2)(new QueryEmitterAction(query));
      g_2 observable = g_2.a((rx.b.b_2)(new ObjectActionFunction(action)), e_2.a_2.BUFFER).a((g_2.c_2)(new ObservableSnapshotMapper(type)));
      j.a(observable, "Observable.create<DataSn\u2026tInIoSchedulers<T>(type))");
      return observable;
   }

   /**
    * Completes after the first value; the mapping runs on the scheduler chosen in
    * SingleSnapshotMapper.
    */
   public static final <T> k<T> singleReference(c_2 reference, Type type) {
      j.b(reference, "$receiver");
      j.b(type, "type");
      k single = k.a((rx.b.b_2)(new SingleReferenceEmitterAction(reference))).a((k.b_2)(new SingleSnapshotMapper(type)));
      j.a(single, "Single.fromEmitter<DataS\u2026itInIoScheduler<T>(type))");
      return single;
   }

   public static final <T> k<T> singleQuery(com.google.firebase.database.j query, Type type) {
      j.b(query, "$receiver");
      j.b(type, "type");
      k single = k.a((rx.b.b_2)(new QuerySingleOnSubscribe(query))).a((k.b_2)(new SingleSnapshotMapper(type)));
      j.a(single, "Single.fromEmitter<DataS\u2026itInIoScheduler<T>(type))");
      return single;
   }

   /**
    * For a collection type each child is read as the element class and keyed with the child key;
    * an empty snapshot yields an empty list, never null.
    */
   public static final <T> T fromSnapshot(Type type, a_2 snapshot) {
      j.b(type, "type");
      j.b(snapshot, "snapshot");
      Object data;
      if(isCollectionType(type)) {
         // element class of the collection type
         Class elementClass = q.e(q.a(type, q.e(type)));
         Iterable<a_2> children = snapshot.c();
         j.a(children, "snapshot.children");
         // The list is presized from the children, using 10 when their count is not known.
         Collection destination = (Collection)(new ArrayList(kotlin.a.j.a(children, 10)));
         Iterator<a_2> iterator = children.iterator();

         while(iterator.hasNext()) {
            a_2 it = iterator.next();
            data = it.a(elementClass);
            // Entities carry their database key only through HasKey, so the key is set after
            // reading.
            if(data instanceof HasKey) {
               j.a(it, "it");
               String key = it.b();
               j.a(key, "it.key");
               ((HasKey)data).setKey(key);
            }

            destination.add(data);
         }

         return (T) (List)destination;
      } else {
         data = snapshot.a(q.e(type));
         // A missing non-collection value is an error rather than a null result.
         if(data == null) {
            throw new IllegalStateException("Unexpected data type");
         } else {
            if(data instanceof HasKey) {
               String key = snapshot.b();
               j.a(key, "snapshot.key");
               ((HasKey)data).setKey(key);
            }

            return (T)data;
         }
      }
   }

   /**
    * Decides by the raw class, so List<Foo> and ArrayList<Foo> both count as collections.
    */
   public static final boolean isCollectionType(Type type) {
      j.b(type, "type");
      return Collection.class.isAssignableFrom(q.e(type));
   }
}
