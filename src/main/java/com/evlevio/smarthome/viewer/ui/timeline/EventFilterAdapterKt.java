package com.evlevio.smarthome.viewer.ui.timeline;

import com.evlevio.smarthome.viewer.R;

import java.util.List;

import androidx.annotation.NonNull;

import kotlin.Metadata;

@Metadata(mv = {2, 1, 0},
		  k = 2,
		  d1 = {"\0\f\n\0\n\u0002\u0010!\n\u0002\u0010\b\n\0\"\u0014\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0003"},
		  d2 = {"selectColors",
				"", "", "app_CareRelease"},
		  xi = 48)
public final class EventFilterAdapterKt {
	@NonNull
	static List<Integer> selectColors = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf(R.drawable.green_dot), Integer.valueOf(R.drawable.blue_dot), Integer.valueOf(R.drawable.pink_dot), Integer.valueOf(R.drawable.yellew_dot), Integer.valueOf(R.drawable.purple_dot)});
}
