/*
 * Empty abstract base type for cruise task models, kept by @Keep.
 */
package com.torrelia.care.viewer.preset.model.task

import androidx.annotation.Keep

@Keep
abstract class BaseCruiseTaskModel {
}
