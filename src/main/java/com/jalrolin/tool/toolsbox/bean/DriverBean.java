/*
 * Read-only holder of the query's question list, with every QuestionBean field kept as a string
 * behind a getter. DriverQuestionAdapter reads item1 to item4 in order as options A to D and skips
 * empty ones, so an absent item leaves its letter out.
 */
package com.jalrolin.tool.toolsbox.bean;

import java.util.ArrayList;

/**
 * The whole answer of the driving-test query; "result" holds the questions.
 */
public class DriverBean {
    private ArrayList<QuestionBean> result;

    public ArrayList<QuestionBean> getResult() {
        return result;
    }

    /**
     * One question: its text, up to four options, the answer and its explanation.
     */
    public static class QuestionBean {
        private String question;
        private String item1;
        private String item2;
        private String item3;
        private String item4;
        /**
         * Shown after its label exactly as stored; nothing compares it with the options.
         */
        private String answer;
        private String explains;

        public String getQuestion() {
            return question;
        }

        public String getItem1() {
            return item1;
        }

        public String getItem2() {
            return item2;
        }

        public String getItem3() {
            return item3;
        }

        public String getItem4() {
            return item4;
        }

        public String getAnswer() {
            return answer;
        }

        public String getExplains() {
            return explains;
        }
    }
}
