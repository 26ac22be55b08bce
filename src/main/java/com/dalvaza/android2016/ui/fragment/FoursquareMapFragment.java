/*
 * Shows one venue on a Google map with a pin and lets the user check in to that venue on
 * Foursquare. The venue id, coordinates and team names come from the argument bundle read in
 * onCreate. The map is a child SupportMapFragment whose async callback onMapReady stores the
 * GoogleMap, turns off zoom controls, tilt and compass, and places the camera and marker; onResume
 * repeats that setup once a map is stored. Check-in runs in stages: the button calls checkIn,
 * which asks for an access token, onAccessGrant opens CheckInDialogFragment, and its onCheckIn
 * result sends the check-in through the EasyFoursquareAsync created in checkIn.
 */
package com.dalvaza.android2016.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import br.com.condesales.EasyFoursquareAsync;
import br.com.condesales.criterias.CheckInCriteria;
import br.com.condesales.listeners.AccessTokenRequestListener;
import br.com.condesales.listeners.CheckInListener;
import br.com.condesales.models.Checkin;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;

public class FoursquareMapFragment extends Fragment implements AccessTokenRequestListener, CheckInDialogFragment.OnCheckInListener, OnMapReadyCallback {
    public static final String TAG = LogUtils.makeLogTag(FoursquareMapFragment.class);

    private String mFoursquareId;
    private SupportMapFragment mMap;
    private GoogleMap mGoogleMap;
    /**
     * Created anew by each checkIn call; requestCheckIn sends through this same instance, so it
     * depends on checkIn having run first.
     */
    private EasyFoursquareAsync mCheckinTask;
    private String mHomeTeam;
    private String mGuestTeam;

    /**
     * Kept as text from the arguments; setMapLocation parses them.
     */
    private String mVenueLat;
    private String mVenueLon;

    public FoursquareMapFragment() {
    }

    public static Fragment newInstance(Bundle extras) {
        Fragment mFragment = new FoursquareMapFragment();
        mFragment.setArguments(extras);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFoursquareId = getArguments().getString("foursquare_id");
        mVenueLat = getArguments().getString("venue_lat");
        mVenueLon = getArguments().getString("venue_lon");
        mHomeTeam = getArguments().getString("home_team");
        mGuestTeam = getArguments().getString("guest_team");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_foursquare_map, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On a fresh start a new map fragment is added under a fixed tag; after recreation the
        // child manager has restored it, so it is looked up by that tag rather than added twice.
        if(savedInstanceState == null) {
            mMap = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.map, mMap, LogUtils.makeLogTag(SupportMapFragment.class))
                    .commit();
        } else {
            this.mMap = (SupportMapFragment) getChildFragmentManager().findFragmentByTag(LogUtils.makeLogTag(SupportMapFragment.class));
        }

        // The GoogleMap arrives later in onMapReady; until then mGoogleMap stays null and onResume
        // skips the map setup.
        mMap.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if(mMap == null) {
            mMap = (SupportMapFragment) getChildFragmentManager().findFragmentByTag(LogUtils.makeLogTag(SupportMapFragment.class));
            mMap.getMapAsync(this);
        }
        
        if (mGoogleMap != null) {
            mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);
            mGoogleMap.getUiSettings().setCompassEnabled(false);
            setMapLocation(mGoogleMap);
        }
    }

    /**
     * Both coordinates must differ from the exact text "0.0": "50.08" and "14.42" move the camera
     * there, while "0.0" in either only logs an error. Text that does not parse is caught and
     * logged, so it never reaches showPositionOnMap.
     */
    private void setMapLocation(GoogleMap map) {
        if (map != null) {
            Bitmap placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

            if (!mVenueLat.equals("0.0") && !mVenueLon.equals("0.0")) {
                try {
                    LatLng mLatLng = new LatLng(Double.parseDouble(mVenueLat), Double.parseDouble(mVenueLon));
                    map.setBuildingsEnabled(true);
                    showPositionOnMap(mLatLng);
                } catch (NumberFormatException ex) {
                    LogUtils.LOGE(TAG, "Exception");
                }

            } else {
                LogUtils.LOGE(TAG, "NENI MAPA");
            }
        }
    }

    /**
     * Centres the camera at zoom 15 without animation, then draws a single pin, green when the
     * EventUtils tournament check is true and blue otherwise.
     */
    private void showPositionOnMap(LatLng mLatLng) {
        final CameraPosition mCameraPosition = new CameraPosition.Builder().target(mLatLng).zoom(15).build();
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));

        MarkerOptions mMarkerOptions = new MarkerOptions().position(mLatLng);

        if(EventUtils.isSkodaTournament(getContext())) {
            mMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_green));
        } else {
            mMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_blue));
        }

        // sets marker on given position, replacing any marker set before
        mGoogleMap.clear();
        mGoogleMap.addMarker(mMarkerOptions);
    }

    /**
     * Each press asks Foursquare for access; the answer comes back through onAccessGrant or
     * onError.
     */
    @OnClick(R.id.map_action_check)
    public void checkIn() {
        mCheckinTask = new EasyFoursquareAsync(getActivity());
        mCheckinTask.requestAccess(this);
    }

    /**
     * The token is not read here; the grant only opens the dialog, prefilled with the default text
     * formatted with both team names.
     */
    @Override
    public void onAccessGrant(String accessToken) {
        CheckInDialogFragment.newInstance(getString(R.string.checkin_dialog_default_text, mHomeTeam, mGuestTeam))
                .show(getChildFragmentManager(), CheckInDialogFragment.TAG);
    }

    @Override
    public void onError(String errorMsg) {
        // With no activity there is no context for the toast, so the message is dropped.
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCheckIn(String text) {
        requestCheckIn(text);
    }

    /**
     * Uses the stored venue id and the dialog's text as the shout; both outcomes show a long toast
     * unless the activity is gone.
     */
    private void requestCheckIn(String text) {
        CheckInCriteria mCheckInCriteria = new CheckInCriteria();
        mCheckInCriteria.setVenueId(mFoursquareId);
        mCheckInCriteria.setShout(text);

        mCheckinTask.checkIn(new CheckInListener() {
            @Override
            public void onCheckInDone(Checkin checkin) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), R.string.checkin_dialog_success, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
            }
        }, mCheckInCriteria);
    }

    /**
     * showPositionOnMap draws on mGoogleMap rather than on its argument, so the map must be stored
     * first.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
        mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);
        mGoogleMap.getUiSettings().setCompassEnabled(false);
        setMapLocation(mGoogleMap);
    }
}
