package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** Reply to a data plan query; no screen reads its content yet. */
@Keep
class DataPlanInformationResp
