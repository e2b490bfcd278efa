package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** The body of an app rating post; the server needs no fields. */
@Keep
class AppGradeRequst
