/*
 * Holds the views of the at-a-glance home tile: clock, date, weather, battery and an agenda event.
 * The constructor inflates the layout and looks up its views. It routes clock and agenda clicks
 * and long-clicks through the tile host, sets the clock font and the charging icon, then runs a
 * first refreshContent. Each refreshContent reads the latest snapshot from GlanceRepository.Holder
 * and compares each part with lastData, the snapshot last applied, so only changed sections touch
 * their views. Touches on the tile itself are forwarded to the wallpaper as taps.
 */
package app.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class GlanceTileViewHolder extends HomeTileAdapter.TileViewHolder {
    public final TextView clockView, dateView, temperatureView;
    public final ImageView weatherIcon;
    public final TextView batteryText, eventPrimaryText, eventSecondaryText;
    public final ImageView batteryIcon;
    public final View agendaContainer;

    /**
     * Snapshot applied by the previous refreshContent. It is null until the first refresh, so
     * every section counts as changed on that call.
     */
    public GlanceInfo.Snapshot lastData;

    public GlanceTileViewHolder(LauncherAppState app, TileHost tileHost, ViewGroup parent) {
        super(app, tileHost,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tile_at_a_glance, parent, false), false, 8);

        clockView = itemView.findViewById(R.id.clock);
        dateView = itemView.findViewById(R.id.date);
        weatherIcon = itemView.findViewById(R.id.weather_icon);
        temperatureView = itemView.findViewById(R.id.weather_temperature);
        batteryText = itemView.findViewById(R.id.battery_text);
        batteryIcon = itemView.findViewById(R.id.battery_icon);
        eventPrimaryText = itemView.findViewById(R.id.event_text_primary);
        eventSecondaryText = itemView.findViewById(R.id.event_text_secondary);
        agendaContainer = itemView.findViewById(R.id.agenda_container);

        tileHost.attachClickHandler(this, clockView);
        tileHost.attachClickHandler(this, agendaContainer);
        tileHost.attachLongClickHandler(this, clockView);
        tileHost.attachLongClickHandler(this, agendaContainer);

        // requireNonNull throws if the font manager has no fonts yet, so fonts must be loaded
        // before a tile is built.
        clockView.setTypeface(Objects.requireNonNull(app.fontManager.fonts).typeface);

        Context ctx = itemView.getContext();
        // The charging icon is set once here; later refreshes only change its visibility.
        batteryIcon.setImageDrawable(WallpaperIconDrawable.Companion.fromResource(
                WallpaperIconDrawable.Companion,
                R.drawable.ic_flash_small_on_wallpaper,
                ctx, 0f, 4));

        // Runs with lastData still null, so agenda, weather and battery are all filled in before
        // the tile is shown.
        refreshContent();

        itemView.setOnTouchListener(new WallpaperTapListener(app));
    }

    // Updates only the parts whose data changed since the last refresh.
    public final void refreshContent() {
        // Assumed non-null, since its fields are read without a check.
        GlanceInfo.Snapshot newData = GlanceRepository.Holder.latest;

        AgendaItem lastEvents = lastData != null ? lastData.agenda : null;
        AgendaItem events = newData.agenda;
        long now = System.currentTimeMillis();
        // Checked before the equal-snapshot return because the event's time text depends on now.
        // For example, if the same event has span.end at 10:00 and a refresh runs at 10:05, the
        // second clause is true and the text is redrawn.
        if (!Intrinsics.areEqual(lastEvents, events) ||
                events != null && now > events.span.end) {
            String eventTitle = events != null ? events.event.title : null;
            // A missing or empty title hides the primary line instead of showing it blank.
            if (eventTitle != null && eventTitle.length() != 0) {
                eventPrimaryText.setVisibility(View.VISIBLE);
                eventPrimaryText.setText(eventTitle);
            } else {
                eventPrimaryText.setVisibility(View.GONE);
            }
            final CharSequence eventSecondary = events != null
                    ? events.describeTime(now) : null;
            if (eventSecondary != null && eventSecondary.length() != 0) {
                eventSecondaryText.setVisibility(View.VISIBLE);
                eventSecondaryText.setText(eventSecondary);
            } else {
                eventSecondaryText.setVisibility(View.GONE);
            }
        }

        // With an equal snapshot, weather and battery are skipped and lastData stays unchanged.
        if (Intrinsics.areEqual(lastData, newData)) {
            return;
        }

        WeatherInfo lastWeather = lastData != null ? lastData.weather : null;
        WeatherInfo weather = newData.weather;
        if (!Intrinsics.areEqual(lastWeather, weather)) {
            CharSequence weatherTemp = weather != null ? weather.temperature : null;
            if (weatherTemp != null && weatherTemp.length() != 0) {
                temperatureView.setVisibility(View.VISIBLE);
                temperatureView.setText(weatherTemp);
            } else {
                temperatureView.setVisibility(View.GONE);
            }
            // The icon stays visible whenever weather exists; if loadIcon returns null, the null
            // drawable set below leaves it empty.
            weatherIcon.setVisibility(weather != null ? View.VISIBLE : View.GONE);
            WallpaperIconDrawable weatherDrawable = null;
            if (weather != null) {
                Context context = itemView.getContext();
                Drawable drawable = weather.loadIcon(context);
                if (drawable != null) {
                    weatherDrawable = WallpaperIconDrawable.Companion.fromDrawable(drawable, context, 0.7f);
                }
            }
            // Setting null also clears an icon left over from earlier weather data.
            weatherIcon.setImageDrawable(weatherDrawable);
        }

        BatteryMonitor.BatteryState lastBattery = lastData != null ? lastData.battery : null;
        BatteryMonitor.BatteryState battery = newData.battery;
        if (!Intrinsics.areEqual(lastBattery, battery)) {
            String batteryString = battery != null ? battery.label : null;
            if (batteryString != null && batteryString.length() != 0) {
                batteryText.setVisibility(View.VISIBLE);
                batteryText.setText(batteryString);
            } else {
                batteryText.setVisibility(View.GONE);
            }
            // The icon shows only while the battery reports charging.
            batteryIcon.setVisibility(battery != null && battery.charging ? View.VISIBLE : View.GONE);
        }

        // Stored last, so the next call compares against what is now on screen.
        lastData = newData;
    }

    @Override
    public String toString() {
        return "DgvlzxaLevE4U1sIb5RB{Gw7v2zWyf/AqaQ()}";
    }
}
