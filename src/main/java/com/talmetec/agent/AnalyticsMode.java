/*
 * Enumerates four analytics modes, each carrying a fixed integer code.
 */
package com.talmetec.agent;

public enum AnalyticsMode
{
    E_UM_NORMAL(0),
    E_UM_GAME(1),
    E_DUM_NORMAL(160),
    E_DUM_GAME(161);

    public int code;

    private AnalyticsMode(int code)
    {
        this.code = code;
    }
}
