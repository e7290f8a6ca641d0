/*
 * Makes deep copies of objects and lists, either by writing them into an Android Parcel and
 * reading them back, or by a round trip through Java serialization. copyList repeats the
 * single-object Parcel round trip for each element with its own Parcel, and copyArrayMap applies
 * copyList to every value list. Each Parcel obtained here is recycled before its method returns.
 */
package com.lanbera.cutedogbot.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParcelHelper {

    /**
     * load must be non-null because its class supplies the class loader. The unchecked cast means
     * a wrong T fails only where the caller uses the result.
     */
    public static <T extends Parcelable> T copy(Parcelable load) {
        Parcel p = null;
        try {
            p = Parcel.obtain();

            p.writeParcelable(load, 0);
            // Writing leaves the position at the end; without rewinding, the read would find no
            // data.
            p.setDataPosition(0);
            Parcelable object = p.readParcelable(load.getClass().getClassLoader());
            return (T) object;
        } finally {
            if (p != null) {
                p.recycle();
            }
        }
    }

    /**
     * The list and every element must be serializable. Any failure is printed and null is
     * returned, so callers must handle null as well as a copy.
     */
    public static <T extends Serializable> List<T> copySerializeList(final List<T> load) {
        try {
            //序列化
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(load);

            //反序列化
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            List<T> replyList = (List<T>) ois.readObject();
            return replyList;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T extends Parcelable> List<T> copyList(final List<T> load) {
        if (load == null) {
            return null;
        }
        List<T> toList = new ArrayList<>();
        Parcel p = null;
        try {
            // Each element gets a fresh Parcel that is recycled right after reading. p is reset to
            // null so the finally block never recycles it twice.
            for (int i = 0; i < load.size(); i++) {
                p = Parcel.obtain();
                p.writeParcelable(load.get(i), 0);
                p.setDataPosition(0);
                Parcelable object = p.readParcelable(load.get(i).getClass().getClassLoader());
                toList.add((T) object);
                p.recycle();
                p = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                p.recycle();
            }
        }
        return toList;
    }

    public static <T, V extends Parcelable> Map<T, List<V>> copyArrayMap(final Map<T, List<V>> load) {
        if (load == null) {
            return null;
        }
        // The result is an ArrayMap whatever map type was passed in. Keys are reused as they are
        // while each value list is copied by copyList, so a null value stays null.
        final Map<T, List<V>> toMap = new ArrayMap<>();
        Set<T> keys = load.keySet();
        for (T object : keys) {
            toMap.put(object, copyList(load.get(object)));
        }
        return toMap;
    }
}
