/*
 * Abstract activity base that adds nothing to AppCompatActivity's behavior.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
