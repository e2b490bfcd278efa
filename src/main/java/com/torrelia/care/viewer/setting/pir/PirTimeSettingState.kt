package com.torrelia.care.viewer.setting.pir

/** Page state of the PIR schedule screens; the results themselves arrive as PirTimeEvent. */
class PirTimeSettingState
