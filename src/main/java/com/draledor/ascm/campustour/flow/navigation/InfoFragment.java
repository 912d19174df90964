/*
 * Displays an Info item in the navigation flow the same way as the home screen's info page, but
 * also turns the action bar home button into a close control with a clear icon. The Info travels
 * in the arguments Bundle, is read back in onCreate and is drawn in onCreateView. The host,
 * captured in onAttach as InfoFragmentInteractionListener and released in onDetach, receives the
 * title, the icon and the footer click.
 */
package com.draledor.ascm.campustour.flow.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseFragment;
import com.draledor.ascm.campustour.flow.base.BaseInteractionListener;
import com.draledor.ascm.campustour.model.Info;

public class InfoFragment extends BaseFragment {

	private static final String ARG_INFO = "info";

	private Info info;
	private Button btnStickyFooter;
	private InfoFragmentInteractionListener infoFragmentInteractionListener;

	/**
	 * The Info is kept in the arguments Bundle, so a fragment the system recreates shows it again.
	 */
	public static InfoFragment newInstance(Info info) {
		InfoFragment fragment = new InfoFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		args.putSerializable(ARG_INFO, info);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is used without a null check, so the fragment has to come from
		// newInstance.
		setInfo((Info) getArguments().getSerializable(ARG_INFO));
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {

		View view = inflater.inflate(R.layout.fragment_info, container, false);

		infoFragmentInteractionListener.setActionBarTitle(info.getAppBarTitle());
		// Enables the home button and swaps its icon for the clear icon, so it shows as a close
		// control.
		infoFragmentInteractionListener.setActionBarDisplayHomeAsUpEnabled(true);
		infoFragmentInteractionListener.setIcon(R.drawable.ic_clear_white_24dp);

		((ImageView) view.findViewById(R.id.infoImage)).setImageResource(info.getPictureId());
		((TextView) view.findViewById(R.id.infoContentTitle)).setText(info.getContentTitle());
		((TextView) view.findViewById(R.id.infoContentText)).setText(info.getContentText());

		btnStickyFooter = view.findViewById(R.id.btn_sticky_footer);
		btnStickyFooter.setText(info.getNextStep());
		btnStickyFooter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the event is passed on; in NavigationActivity this opens the navigation
				// screen.
				infoFragmentInteractionListener.onInfoFragmentStickyFooterButtonClicked();
			}
		});

		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement the listener fails here on attach rather than later on
		// the first callback.
		if (context instanceof InfoFragmentInteractionListener) {
			infoFragmentInteractionListener = (InfoFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		infoFragmentInteractionListener = null;
	}

	public Info getInfo() { return info; }
	public void setInfo(Info info) { this.info = info; }

	public interface InfoFragmentInteractionListener extends BaseInteractionListener {
		void onInfoFragmentStickyFooterButtonClicked();
	}
}
