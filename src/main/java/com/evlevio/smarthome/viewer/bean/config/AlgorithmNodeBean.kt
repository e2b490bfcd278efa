/*
 * Holds the algorithm, work type and base algorithm ids, each -1 until set.
 */
package com.evlevio.smarthome.viewer.bean.config

class AlgorithmNodeBean {
    var algorithmId:Int =-1
    var workType:Int =-1
    //基础算法ID
    var baseAlgorithmId:Int =-1
}
