/*
 * Holds one algorithm id, which is -1 until set.
 */
package com.evlevio.smarthome.viewer.bean.config

class AlgorithmIdBean {
     var algorithmId:Int =-1
}
