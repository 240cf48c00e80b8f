<div id="activity" class="tab-panel">
    <h2>Activity</h2>
</div>
