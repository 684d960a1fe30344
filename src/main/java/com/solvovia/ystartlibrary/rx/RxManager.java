/*
 * Collects one owner's event subscriptions so they can be released together. add registers a name
 * with the shared RxBus, keeps the returned observable under that name and subscribes the consumer
 * on the Android main thread, holding the subscription in a CompositeDisposable. clear disposes
 * those subscriptions, unregisters every observable this instance registered and resets all state,
 * so a later add starts afresh. post only forwards to the shared bus.
 */
package com.solvovia.ystartlibrary.rx;

import android.support.v4.util.ArrayMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RxBus中心处理类
 */

public class RxManager {
 public RxBus mRxBus;
 private ArrayMap<String, Observable<?>> observables;
 private CompositeDisposable disposables;
 private List<Map.Entry<String, Observable<?>>> replaced;

 /**
  * 注册事件
  *
  * @param eventName  事件名称
  * @param onNext     观察者
  */
 public <T> void add(String eventName, Consumer<T> onNext) {
  // State is built lazily, and built again after clear() has nulled it; an existing
  // CompositeDisposable, for example one created by add(Disposable) called first, is reused so its
  // subscriptions are kept.
  if (observables == null || mRxBus == null) {
   observables = new ArrayMap<>();
   mRxBus = RxBus.get();
   if (disposables == null) {
    disposables = new CompositeDisposable();
   }
  }
  Observable<T> observable = mRxBus.register(eventName);
  // A second add with the same name replaces the stored observable; the earlier one is kept
  // aside so clear() still unregisters it from RxBus.
  Observable<?> previous = observables.put(eventName, observable);
  if (previous != null) {
   if (replaced == null) {
    replaced = new ArrayList<>();
   }
   replaced.add(new AbstractMap.SimpleEntry<String, Observable<?>>(eventName, previous));
  }
  // When two adds use one name, both subscriptions stay here, so both consumers receive each post
  // to that name until clear().
  disposables.add(
    observable.observeOn(AndroidSchedulers.mainThread())
      .subscribe(onNext)
  );
 }

 public <T> void add(Disposable disposable) {
  if (disposables == null) {
   disposables = new CompositeDisposable();
  }
  disposables.add(disposable);
 }

 /**
  * 清除取消订阅
  */
 public void clear() {
  // Disposing first stops delivery to the consumers before their subjects are removed from RxBus.
  if (disposables != null) {
   disposables.clear();
  }
  if (observables != null) {
   for (Map.Entry<String, Observable<?>> stringObservableEntry : observables.entrySet()) {
    mRxBus.unregister(
      stringObservableEntry.getKey(),
      stringObservableEntry.getValue()
    );
   }
   observables.clear();
   if (replaced != null) {
    for (Map.Entry<String, Observable<?>> entry : replaced) {
     mRxBus.unregister(entry.getKey(), entry.getValue());
    }
   }
  }
  // Because every field is nulled, a later add() or post() rebuilds what it needs, and
  // add(Disposable) after clear() gets a new container.
  replaced = null;
  observables = null;
  mRxBus = null;
  disposables = null;
 }

 /**
  * 发送事件
  * @param tag     事件名称
  * @param object  事件内容
  */
 public void post(Object tag, Object object) {
  if (mRxBus == null) {
   mRxBus = RxBus.get();
  }
  mRxBus.post(tag, object);
 }

 /**
  * 发送事件
  * @param tag  事件名称
  */
 public void post(Object tag) {
  if (mRxBus == null) {
   mRxBus = RxBus.get();
  }
  mRxBus.post(tag);
 }
}
