/*
 * Fields use the JSON key names and have only getters. rate is a string, and CurrencyAdapter shows
 * it unchanged.
 */
package com.jalrolin.tool.toolsbox.bean;

import java.util.List;

/**
 * The exchange-rate list of hui.json: {"exchange": [{"name", "code", "rate"}, ...]}.
 */
public class CurrExchangeBean {
    private List<Currency> exchange;

    public List<Currency> getExchange() {
        return exchange;
    }

    public static class Currency {
        private String name;
        private String code;
        private String rate;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getRate() {
            return rate;
        }
    }
}
