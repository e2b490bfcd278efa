/*
 * Merges one day's recordings into continuous time blocks without blocking the main thread.
 * getMergeRecordObserver runs mergeRecord on the computation scheduler and delivers the result on
 * the main thread. mergeRecord sorts the input newest-start first, drops records that start on
 * another day, clamps ends to the day's last second and folds overlapping records into new
 * RecordBean entries. changeDateStrForward30 separately shifts a date-time string back by 300
 * seconds.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object MergeRecordHelper {
    /**
     * Callers should dispose the returned Disposable if the result is no longer wanted. On any
     * failure, inside the merge or in the stream, onSuccess receives recordList instead. By then
     * that list may already be sorted and filtered, because mergeRecord edits it in place.
     */
    fun getMergeRecordObserver(
        day: String,
        recordList: MutableList<RecordBean>,
        onSuccess: Consumer<MutableList<RecordBean>>
    ): Disposable {
        return Observable.create<MutableList<RecordBean>> {
            try {
                it.onNext(mergeRecord(day, recordList))
            } catch (e: Exception) {
                e.printStackTrace()
                // Falls back to the input so the UI still gets a list when merging throws.
                it.onNext(recordList)
            } finally {
                it.onComplete()
            }
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess.accept(it)
            }, {
                onSuccess.accept(recordList)
            })
    }

    /**
     * Expects a date part and a time part separated by a space, and throws if there is no space.
     * It converts the time to seconds, subtracts 5*60 and formats the result back. For example,
     * "day 10:20:00" becomes "day 10:15:00".
     */
    fun changeDateStrForward30(dateStr: String): String {
        val split = dateStr.split(" ")
        val hmsTime = handleStringToHMS(split[1])
        val handleToSecond = hmsTime.handleToSecond()
        return split[0] + " " + handleSecondToHMS(
            handleToSecond - 5 * 60
        ).timeText
    }

    private fun mergeRecord(day: String, recordList: MutableList<RecordBean>): MutableList<RecordBean> {
        // 开始时间大的在列表的前面
        recordList.sortWith { o1, o2 -> o2.startTime.compareTo(o1.startTime) }
        // timeList and dataList grow together, so the same index refers to one merged block and
        // the new bean that describes it. The returned beans are new objects, while the input
        // beans may have their end times rewritten.
        val timeList: MutableList<MergeTime> = ArrayList()
        val dataList: MutableList<RecordBean> = ArrayList()
        //去除跨天的数据
        val iterator: MutableIterator<RecordBean> = recordList.iterator()
        // Removing through the iterator allows filtering during the loop. After this loop, every
        // remaining record both starts and ends on day.
        while (iterator.hasNext()) {
            val br = iterator.next()
            val startSplits = br.startTime.split(" ")
            if (day != startSplits[0]) {
                iterator.remove()
                continue
            }
            val endSplits = br.endTime.split(" ")
            if (day != endSplits[0]) {
                // A record running past midnight is cut at the day's last second.
                br.endTime = "$day 23:59:59"
            }
        }
        for (br in recordList) {
            val startSplits = br.startTime.split(" ")
            val endSplits = br.endTime.split(" ")
            val start: DateTimeHMS = if (startSplits[0] == day) {
                //一样，正常时间
                handleStringToHMS(startSplits[1])
            } else {
                //跨天了，统一默认最大
                DateTimeHMS(23, 59, 59)
            }
            val end: DateTimeHMS = if (endSplits[0] == day) {
                //一样，正常时间
                handleStringToHMS(endSplits[1])
            } else {
                //跨天了，统一默认最大
                DateTimeHMS(23, 59, 59)
            }
            // now holds this record's end and future holds its start, both as handleToSecond
            // values.
            val now = end.handleToSecond()
            val future = start.handleToSecond()
            if (timeList.size > 0) {
                val mergeTime = timeList[timeList.size - 1]
                val mergeBeforesecond = mergeTime.startTime.handleToSecond()
                val mergeAftersecond = mergeTime.endTime.handleToSecond()
                val record = dataList[dataList.size - 1]
                // Because of the descending sort, the current record never starts after the last
                // block's start. It joins that block when its end reaches the block's start.
                // Example: block 10:00-10:30 and record 09:50-10:05 become block 09:50-10:30, with
                // a duration of 40 minutes in seconds.
                if (mergeBeforesecond - now <= 0) {
                    //与上一段重叠，合并
                    mergeTime.startTime = start
                    if (now > mergeAftersecond) {
                        mergeTime.endTime = end
                        record.endTime = day + " " + end.timeText
                    }
                    //更新时长
                    mergeTime.allSecond =
                        mergeTime.endTime.handleToSecond() - future
                    record.startTime =
                        day + " " + start.timeText
                    record.duration = mergeTime.allSecond
                } else if (mergeBeforesecond < now) {
                    if (future < mergeBeforesecond) {
                        mergeTime.startTime = start
                        record.startTime = day + " " + start.timeText
                    }
                    //重合了
                    if (now > mergeAftersecond) {
                        mergeTime.endTime = end
                        record.startTime = day + " " + end.timeText
                    }
                    //更新时长
                    mergeTime.allSecond = mergeAftersecond - future
                    record.duration = mergeTime.allSecond
                } else if (mergeBeforesecond > future || mergeAftersecond < now) {
                    //没有重叠,添加
                    val newMergeTime =
                        MergeTime(start, end, now - future)
                    // A gap lies between this record and the last block, so a new block and bean
                    // begin. For example, 09:00-09:30 after block 09:50-10:30 becomes a separate
                    // entry.
                    timeList.add(newMergeTime)
                    val rd = RecordBean()
                    rd.startTime = day + " " + newMergeTime.startTime.timeText
                    rd.endTime = day + " " + newMergeTime.endTime.timeText
                    rd.duration = newMergeTime.allSecond
                    dataList.add(rd)
                }
            } else {
                // The first record, which has the latest start, seeds the first block.
                val mergeTime =
                    MergeTime(start, end, now - future)
                timeList.add(mergeTime)
                val rd = RecordBean()
                rd.startTime = day + " " + mergeTime.startTime.timeText
                rd.endTime = day + " " + mergeTime.endTime.timeText
                rd.duration = mergeTime.allSecond
                dataList.add(rd)
            }
        }
        // Blocks come out in descending start order, matching the sort.
        return dataList
    }

}
