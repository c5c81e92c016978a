package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity under the name the launch screen uses.
 */
public class CompatActivity extends AppCompatActivity {
}
