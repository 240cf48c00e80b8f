<div id="effectors" class="tab-panel">
    <h2>Effectors</h2>
</div>
