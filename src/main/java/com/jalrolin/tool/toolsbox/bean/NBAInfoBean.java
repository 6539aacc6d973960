/*
 * One schedule day: its date and week-day strings, plus the games that NbaMatchAdapter hands to a
 * nested NbaScheduleAdapter. Field names use underscores as they stand, and every value, scores
 * included, is a string.
 */
package com.jalrolin.tool.toolsbox.bean;

import java.util.ArrayList;

/**
 * One day of the NBA schedule's "result.matchs", with its games.
 */
public class NBAInfoBean {
    private String date;
    private String week;
    /**
     * Passed straight to a new NbaScheduleAdapter each time the day's row is bound.
     */
    private ArrayList<NBAListInfo> list;

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public ArrayList<NBAListInfo> getList() {
        return list;
    }

    /**
     * One game: start time, teams, scores and status code (1 to 4).
     */
    public static class NBAListInfo {
        private String time_start;
        private String team1;
        private String team2;
        private String team1_score;
        private String team2_score;
        /**
         * A string code, so it is compared as text rather than as a number.
         */
        private String status;

        public String getTime_start() {
            return time_start;
        }

        public String getTeam1() {
            return team1;
        }

        public String getTeam2() {
            return team2;
        }

        public String getTeam1_score() {
            return team1_score;
        }

        public String getTeam2_score() {
            return team2_score;
        }

        public String getStatus() {
            return status;
        }
    }
}
