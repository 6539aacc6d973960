/*
 * Empty abstract Fragment subclass that three of the tool screens here extend.
 */
package app.tools;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {}
