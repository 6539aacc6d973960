package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the ruler, camera and light screens; it adds nothing to AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
