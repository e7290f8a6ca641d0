/*
 * Uses reflection on LiveData's private fields so that observers already registered on a
 * MutableLiveData treat its current value as delivered. Any reflection failure is printed and ends
 * the method without changes.
 */
package com.lanbera.cutedogbot.utils.livedata;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Field;
import java.util.Map;

public class LiveDataStickinessFixUtils {

    /**
     * 通过反射把所有观察者的 mLastVersion 设为 LiveData 当前的 mVersion，
     * 使已注册的观察者不再收到旧值（修复粘性事件）
     */
    public static void fixStickiness(MutableLiveData<?> liveData) {
        try {
            // getSuperclass() assumes the runtime class is MutableLiveData itself, whose
            // superclass LiveData declares mVersion; otherwise getDeclaredField throws and the
            // catch ends the method.
            Field mVersion = liveData.getClass().getSuperclass().getDeclaredField("mVersion");
            mVersion.setAccessible(true);

            Integer mVersionStartVersion = (Integer) mVersion.get(liveData);
            if (mVersionStartVersion == null) return;

            Field mObservers = liveData.getClass().getSuperclass().getDeclaredField("mObservers");
            mObservers.setAccessible(true);

            // mObservers 可迭代出 Map.Entry
            Object mObserversObject = mObservers.get(liveData);
            if (mObserversObject == null) return;

            // 修正粘性
            Iterable<Map.Entry<Object, Object>> mObserversEntrIterable = (Iterable<Map.Entry<Object, Object>>) mObserversObject;
            // Only observers registered at this moment are changed; observers added later still
            // receive the current value.
            for (Map.Entry<Object, Object> mObserversEntry : mObserversEntrIterable) {
                //mObserversEntry.getValue()是 ObserverWrapper 的子类
                Object mObserversEntryValueObject = mObserversEntry.getValue();
                // The wrapper's superclass is where mLastVersion is declared, so the field is
                // looked up there, not on the wrapper's own class.
                Field mLastVersion = mObserversEntryValueObject.getClass().getSuperclass().getDeclaredField("mLastVersion");
                mLastVersion.setAccessible(true);

                mLastVersion.set(mObserversEntryValueObject, mVersionStartVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
