/*
 * Builds three lists of integer event type codes, one per static method, each returning a new
 * ArrayList on every call, so a caller can change its copy without affecting later calls.
 */
package com.evlevio.smarthome.viewer.constant;

import java.util.ArrayList;

public class EventGroup {
    /**
     * ipc事件
     */
    public static ArrayList<Integer> getEventTypeList() {
        ArrayList<Integer> list = new ArrayList<>();

        list.add(200002);
        list.add(200003);
        list.add(100000);
        list.add(100021);
        list.add(100010);
        list.add(100011);
        list.add(100001);

        // 701, 101, 201, 301 and 100001 appear in all three lists.
        list.add(701);
        list.add(101);
        list.add(201);
        list.add(301);

        list.add(100002);

        list.add(3400);
        list.add(3401);

        list.add(100020);
        return list;
    }

    /**
     * Several codes here, such as 100100 and 801, are not in getEventTypeList, so this list is not
     * a subset of it.
     */
    public static ArrayList<Integer> getHighPriorityEventList() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(100100);
        list.add(101500);
        list.add(101600);
        list.add(101201);
        list.add(103401);
        list.add(103700);
        list.add(801);
        list.add(901);
        list.add(100001);
        list.add(301);
        list.add(201);
        list.add(101);
        list.add(701);
        return list;
    }

    /**
     * Compared with getEventTypeList, this adds 102 and leaves out 200002, 200003, 100021, 100011
     * and 3401.
     */
    public static ArrayList<Integer> getStrongReminderEventList() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(100000);
        list.add(100010);
        list.add(100001);

        list.add(701);
        list.add(101);
        list.add(102);
        list.add(201);
        list.add(301);

        list.add(100002);
        list.add(3400);
        list.add(100020);
        return list;
    }
}
