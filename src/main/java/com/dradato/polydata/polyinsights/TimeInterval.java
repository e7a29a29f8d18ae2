package com.dradato.polydata.polyinsights;

/**
 * Period an insight query looks back over, ending now. The poly service takes these names.
 */
public enum TimeInterval {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
