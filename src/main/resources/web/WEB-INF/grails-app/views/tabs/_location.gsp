<div id="location" class="tab-panel">
    <h2>Location</h2>
</div>
