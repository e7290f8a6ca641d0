/*
 * Hands AndServer its handler adapters by group. The constructor puts a single list under
 * "default" holding one DownControllerAdapter, and onRegister adds each adapter of the requested
 * group to the given Register.
 */
package com.lanbera.cutedogbot.andserver.processor.generator;

import android.content.Context;

import com.lanbera.cutedogbot.program.andserver.control.DownControllerAdapter;
import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter list AndServer's ComponentRegister loads by name (as its processor would generate
 * it), found through the asset "com.lanbera.cutedogbot.andserver".
 */
public final class AdapterRegister implements OnRegister {

    /**
     * Filled once in the constructor and only read afterwards.
     */
    private Map<String, List<HandlerAdapter>> mMap;

    public AdapterRegister() {
        this.mMap = new HashMap<>();
        List<HandlerAdapter> defaultList = new ArrayList<>();
        defaultList.add(new DownControllerAdapter());
        this.mMap.put("default", defaultList);
    }

    @Override
    public void onRegister(Context context, String group, Register register) {
        // A group with no entry, or with an empty list, registers nothing; any group other than
        // "default" falls in that case.
        List<HandlerAdapter> list = mMap.get(group);
        if (list != null && !list.isEmpty()) {
            for (HandlerAdapter adapter : list) {
                register.addAdapter(adapter);
            }
        }
    }
}
