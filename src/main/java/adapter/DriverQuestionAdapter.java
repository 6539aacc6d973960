/*
 * Renders driving-test questions, one R.layout.item_driver_question row each: the numbered
 * question, the non-empty options lettered A to D, then the answer and explanation after their
 * Chinese labels. The options text is rebuilt on every bind, and its view is hidden when no option
 * is present. Because holders are recycled, every view is set on each bind.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.bean.DriverBean;

import java.util.List;

/**
 * One row per driving-test question: the question, its options, the answer and the explanation.
 */
public final class DriverQuestionAdapter extends RecyclerView.Adapter<DriverQuestionAdapter.ViewHolder> {
    private final Context context;
    private final List<DriverBean.QuestionBean> questions;

    public DriverQuestionAdapter(Context context, List<DriverBean.QuestionBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_driver_question, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DriverBean.QuestionBean question = questions.get(position);
        // Numbering is 1-based from the adapter position: position 0 shows "1. " before the
        // question text.
        holder.questionText.setText((position + 1) + ". " + question.getQuestion());
        // A true-or-false question has no options, so only the options given are listed.
        StringBuilder options = new StringBuilder();
        // The array index fixes the letter: items[0] is A and items[3] is D, so an empty item2
        // leaves B out rather than moving C up to B.
        String[] items = {question.getItem1(), question.getItem2(), question.getItem3(), question.getItem4()};
        for (int i = 0; i < items.length; i++) {
            if (!TextUtils.isEmpty(items[i])) {
                // A newline goes only between entries, never before the first; item1 "Yes" and
                // item2 "No" give "A. Yes\nB. No".
                options.append(options.length() == 0 ? "" : "\n").append((char) ('A' + i)).append(". ").append(items[i]);
            }
        }
        holder.optionsText.setText(options);
        // Visibility is set both ways on every bind: a recycled row that hid its options for one
        // question must show them again for the next.
        holder.optionsText.setVisibility(options.length() == 0 ? View.GONE : View.VISIBLE);
        holder.answerText.setText("答案：" + question.getAnswer());
        holder.explainsText.setText("解析：" + question.getExplains());
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView questionText;
        final TextView optionsText;
        final TextView answerText;
        final TextView explainsText;

        ViewHolder(View view) {
            super(view);
            questionText = view.findViewById(R.id.question_text);
            optionsText = view.findViewById(R.id.options_text);
            answerText = view.findViewById(R.id.answer_text);
            explainsText = view.findViewById(R.id.explains_text);
        }
    }
}
