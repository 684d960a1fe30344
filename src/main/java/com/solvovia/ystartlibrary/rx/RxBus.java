/*
 * Routes events by tag to every observable handed out for that tag, with one shared instance for
 * the whole process. Each register call files a new ReplaySubject under the tag, post pushes
 * content into every subject filed under it, and unregister removes one subject and drops the tag
 * once its list is empty. Posting to a tag with no registrations does nothing.
 */
package com.solvovia.ystartlibrary.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于Rxjava实现的EventBus 更加面向接口
 */

public class RxBus {

 //单例模式
 private static RxBus Bus;

 //一个存储订阅者和订阅事件的HashMap
 private ConcurrentHashMap<Object, Object> HashMap = new ConcurrentHashMap<>();

 private RxBus() {
 }

 /***
  * 单例模式
  * */
 public static RxBus get() {
  // Double-checked creation: the lock is taken only while no instance exists yet.
  if (Bus == null) {
   synchronized (RxBus.class) {
    if (Bus == null) {
     Bus = new RxBus();
    }
   }
  }
  return Bus;
 }

 /**
  * 注册订阅此事件的订阅者
  */
 public <T> Observable<T> register(Object tag) {
  List<Subject> subjects = (List<Subject>) HashMap.get(tag);
  if (subjects == null) {
   subjects = new ArrayList<>();
   HashMap.put(tag, subjects);
  }
  //ReplaySubject会向新的订阅者重放之前的全部事件
  Subject<T> subject = ReplaySubject.create();
  subjects.add(subject);
  return subject;
 }

 /**
  * 取消订阅监听
  */
 public void unregister(Object tag, Observable observable) {
  List<Subject> subjects = (List<Subject>) HashMap.get(tag);
  if (subjects != null) {
   // Only the exact object returned by register removes a subject; a null or unknown observable
   // leaves the list as it is, though an already empty list still gets its tag removed.
   if ((observable != null) && subjects.contains(observable)) {
    subjects.remove(observable);
   }
   if (isEmpty(subjects)) {
    HashMap.remove(tag);
   }
  }
 }

 /**
  * A post with only a tag delivers an empty string as the content.
  */
 public void post(Object tag) {
  post(tag, "");
 }

 /**
  * 别用错
  */
 public void post(Object tag, Object content) {
  List<Subject> subjects = (List<Subject>) HashMap.get(tag);
  if (!isEmpty(subjects)) {
   for (Subject subject : subjects) {
    subject.onNext(content);
   }
  }
 }

 /**
  * 判断 是否为空
  */
 private boolean isEmpty(Collection<Subject> subjects) {
  return subjects == null || subjects.isEmpty();
 }

}
