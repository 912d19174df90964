/*
 * Common parent fragment for the screens; it adds nothing to Fragment.
 */
package com.draledor.ascm.campustour.flow.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
