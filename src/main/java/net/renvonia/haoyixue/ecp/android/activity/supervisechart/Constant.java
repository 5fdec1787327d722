/*
 * Pixel sizes of the chart's connecting line (15dp) and circle (35dp), converted with the
 * application context when the interface is first used.
 */
package net.renvonia.haoyixue.ecp.android.activity.supervisechart;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;

public interface Constant {
    int DEFAULT_LINE_LENGTH = DensityUtils.dip2px(AppContext.getContext(), 15);
    int DEFAULT_CIRCLE_LENGTH = DensityUtils.dip2px(AppContext.getContext(), 35);
}
